/*
 * Kind of saved file: a VIDEO plays on tap and an IMAGE opens as an image.
 */
package com.zenrinia.screenrecorders.models;

public enum MediaType {
    VIDEO,IMAGE
}
