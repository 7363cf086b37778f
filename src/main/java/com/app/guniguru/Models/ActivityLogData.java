package com.app.guniguru.Models;

/**
 * One entry of a course's "activity_logs". The app only carries the list and reads no entry, so
 * no keys are mapped.
 */
public class ActivityLogData {
}
