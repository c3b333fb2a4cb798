/*
 * The names map to integer codes: GET is 0, POST is 1.
 */
package com.dormefen.android.apps.http;

/**
 * Supported request methods.
 */
public interface RequestMethod {
  String METHOD_GET = "GET";
  String METHOD_POST = "POST";
  int GET = 0;
  int POST = 1;
}
