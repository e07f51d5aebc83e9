package com.zalbelia.dev.adapter.models.adaptmind.response;

/**
 * A product suggestion. The app only keeps these in a list and reads no fields, so none are
 * mapped.
 */
public class Product {

}
