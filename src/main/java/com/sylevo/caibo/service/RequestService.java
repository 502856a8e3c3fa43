package com.sylevo.caibo.service;

public class RequestService {
}
