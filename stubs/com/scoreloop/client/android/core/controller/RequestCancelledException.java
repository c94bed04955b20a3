/*
 * Stand-in for Scoreloop's error of a cancelled request.
 */
package com.scoreloop.client.android.core.controller;

public class RequestCancelledException extends Exception {
}
