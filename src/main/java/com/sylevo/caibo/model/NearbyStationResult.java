package com.sylevo.caibo.model;

import com.sylevo.caibo.db.NearbyStation;
import java.util.ArrayList;

/**
 * The lottery stations near the user (or that can take the order), as the commit-order screen lists them.
 */
public class NearbyStationResult {
	public ArrayList<NearbyStation> stations = new ArrayList<NearbyStation>();
}
