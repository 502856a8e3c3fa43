/*
 * Adds no members. All behaviour comes from BaseResult.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class DeleteScheme extends BaseResult implements Serializable {
}
