/*
 * Serializable holder for a single sound string, exposed read-only through its getter.
 */
package com.torsarex.app.ui.xf;

import java.io.Serializable;

/**
 * 量体报告的语音；sound 是音频地址
 */
public class MusicModel implements Serializable {
    private String sound;

    public String getSound() {
        return sound;
    }
}
