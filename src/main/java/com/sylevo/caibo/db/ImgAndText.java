package com.sylevo.caibo.db;

public class ImgAndText {
}
