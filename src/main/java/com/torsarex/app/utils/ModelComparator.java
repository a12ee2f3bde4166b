/*
 * Orders BrandExampleModel by sort letter. "@" sorts before everything and "#" after everything,
 * and other letters compare as strings, so the order is "@" < "A" < "Z" < "#".
 */
package com.torsarex.app.utils;

import com.torsarex.app.model.BrandExampleModel;

import java.util.Comparator;

public class ModelComparator implements Comparator<BrandExampleModel> {

	@Override
	public int compare(BrandExampleModel o1, BrandExampleModel o2) {
		if (o1.getSortLetter().equals(o2.getSortLetter())) {
			return 0;
		} else if (o1.getSortLetter().equals("@") || o2.getSortLetter().equals("#")) {
			return -1;
		} else if (o1.getSortLetter().equals("#") || o2.getSortLetter().equals("@")) {
			return 1;
		} else {
			return o1.getSortLetter().compareTo(o2.getSortLetter());
		}
	}

}
