package com.torsarex.app.ui.xmodel;

import com.torsarex.app.model.MasterModel;
import java.io.Serializable;

/**
 * 我的管家，与量体师同一实体（id、userName、imageUrl）
 */
public class GuanjiaModel extends MasterModel implements Serializable {
}
