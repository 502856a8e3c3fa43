package com.sylevo.cp365.provider;

/**
 * Marker for the columns of the tweets table; DatabaseHelper holds their definitions.
 */
interface TweetsColumns {
}
