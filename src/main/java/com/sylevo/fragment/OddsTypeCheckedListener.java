package com.sylevo.fragment;

class OddsTypeCheckedListener {
}
