/*
 * Response with nothing beyond the status and message of BaseResponse.
 */
package hd.wallsinc.carlivewallpapers.model;

import com.jalbevik.base.services.api.BaseResponse;

public class StaticModel extends BaseResponse {
}
