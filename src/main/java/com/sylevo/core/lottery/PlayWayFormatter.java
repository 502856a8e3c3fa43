package com.sylevo.core.lottery;

public class PlayWayFormatter {
}
