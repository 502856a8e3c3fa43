package com.sylevo.caibo.item;

public class SubmitItem {
}
