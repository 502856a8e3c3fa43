package com.sylevo.core.list;

public class HallListItem {
}
