// Stand-in for the reCAPTCHA action: the named user action a token is for.
package com.google.android.recaptcha;

public record RecaptchaAction(String action) {
}
