/*
 * Empty Serializable type with no fields or behavior of its own.
 */
package com.torsarex.app;

import java.io.Serializable;

class ImModel implements Serializable{
}
