// Stand-in for the Hyphenate chat SDK options (the real service can't be reached here).
package com.hyphenate.chat;

/** Options handed to EaseUI.init; the stand-in has none to set. */
public class EMOptions {
}
