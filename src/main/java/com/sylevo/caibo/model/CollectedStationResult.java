/*
 * Holds a code, an id and a list of NearbyStation entries that starts out empty.
 */
package com.sylevo.caibo.model;

import com.sylevo.caibo.db.NearbyStation;
import java.util.ArrayList;

/**
 * The user's collected lottery stations.
 */
public class CollectedStationResult {
	public String code;
	public String id;
	public ArrayList<NearbyStation> stations = new ArrayList<NearbyStation>();
}
