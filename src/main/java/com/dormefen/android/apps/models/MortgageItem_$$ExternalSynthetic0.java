/*
 * Declares an empty public class with no fields and no methods.
 */
package com.dormefen.android.apps.models;

public class MortgageItem_$$ExternalSynthetic0 {

}
