package com.welvodor.myanmarlaws;

/**
 * Only named as a field type; nothing in the app uses it yet.
 */
public class CustomAdapter {
}
