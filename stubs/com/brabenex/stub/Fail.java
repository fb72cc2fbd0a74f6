package com.brabenex.stub;

/**
 * Part of the stand-in back end: a refused call, answered with its HTTP code and message.
 */
final class Fail extends RuntimeException {

    final int code;

    Fail(int code, String message) {
        super(message);
        this.code = code;
    }
}
