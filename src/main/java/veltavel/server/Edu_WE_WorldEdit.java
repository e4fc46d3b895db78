/*
 * Type of EduServerSettings.worldEdit; the first commit uses only the type, so it holds nothing.
 */
package veltavel.server;

public class Edu_WE_WorldEdit {
}
