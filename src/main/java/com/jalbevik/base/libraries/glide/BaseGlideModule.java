package com.jalbevik.base.libraries.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Lets Glide's annotation processor generate GlideApp and GlideRequest in this package.
 */
@GlideModule
public final class BaseGlideModule extends AppGlideModule {
}
