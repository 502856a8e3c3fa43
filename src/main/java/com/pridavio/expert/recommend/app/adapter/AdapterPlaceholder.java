/*
 * Empty package-private class with no members or behaviour.
 */
package com.pridavio.expert.recommend.app.adapter;

class AdapterPlaceholder {
}
