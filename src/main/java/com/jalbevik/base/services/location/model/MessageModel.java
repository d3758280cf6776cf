/*
 * Empty common supertype for the location check messages that extend it.
 */
package com.jalbevik.base.services.location.model;

public class MessageModel {
}
