package com.sylevo.protocol.data;

public class LiveScoreUpdate {
}
