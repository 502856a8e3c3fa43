package com.sylevo.horse;

class HorseBetRecordInfo {
}
