package com.sylevo.caibo.service;

public class BlogService {
}
