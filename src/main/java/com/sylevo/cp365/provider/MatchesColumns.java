package com.sylevo.cp365.provider;

/**
 * Marker for the columns of the matches table; DatabaseHelper holds their definitions.
 */
interface MatchesColumns {
}
