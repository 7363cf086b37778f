package com.app.guniguru.Models;

/**
 * The "acquirer_data" object of a captured payment. The app reads none of it, so no keys are
 * mapped.
 */
public class razorpayAcquirerData {
}
