/*
 * Type of EduServerSettings.worldEdit; only the type is used, so it holds nothing.
 */
package veltavel.server;

public class Edu_WE_WorldEdit {
}
