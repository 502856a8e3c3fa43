package com.pridavio.expert.recommend.app.util2;

public class EmptyPlaceholder {
}
