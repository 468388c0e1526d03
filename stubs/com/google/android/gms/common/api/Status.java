// Stand-in for Play services' Status: a status code with its message.
package com.google.android.gms.common.api;

public record Status(int statusCode, String statusMessage) {
   public static final Status RESULT_INTERNAL_ERROR = new Status(8, "INTERNAL_ERROR");
}
