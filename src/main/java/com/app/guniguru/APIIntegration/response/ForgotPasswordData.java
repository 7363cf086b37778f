package com.app.guniguru.APIIntegration.response;

/**
 * Reply to /api/user/forgotPassword. The screen only checks that the call succeeded before it
 * says the mail was sent, so no keys are mapped.
 */
public class ForgotPasswordData {
}
