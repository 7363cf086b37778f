package com.app.guniguru.Models;

/**
 * One booking in an event's "participants". The app only carries the list and reads no entry,
 * so no keys are mapped.
 */
public class ParticipantData {
}
