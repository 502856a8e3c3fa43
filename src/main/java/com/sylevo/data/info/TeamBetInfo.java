package com.sylevo.data.info;

public class TeamBetInfo {
}
