/*
 * Declares no fields or methods; instances carry only what Object gives.
 */
package com.sylevo.app.task;

public class ServiceTask {
}
