/*
 * Empty Serializable superclass. Subclasses such as StyleModel inherit Serializable from it.
 */
package com.torsarex.app.model.base;

import java.io.Serializable;

public class BaseModel implements Serializable{
}
