/*
 * Declares an empty final class; nothing in it runs.
 */
package com.brarirex.qztx.btul;

public final class Manifest {
}
