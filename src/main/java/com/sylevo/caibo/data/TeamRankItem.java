package com.sylevo.caibo.data;

public class TeamRankItem {
}
