/*
 * Declares an empty public class with no members.
 */
package com.torsarex.app.ui.xf;

public class VolleyLoadPicture {
}
