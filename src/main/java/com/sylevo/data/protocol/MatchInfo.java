package com.sylevo.data.protocol;

public class MatchInfo {
}
