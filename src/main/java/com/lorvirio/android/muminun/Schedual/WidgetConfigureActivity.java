/*
 * Declares an empty class with no fields or methods.
 */
package com.lorvirio.android.muminun.Schedual;

public class WidgetConfigureActivity {}
