/*
 * Type of EduServerSettings.edumsghandler; only the type is used, so it holds nothing.
 */
package veltavel.server;

public class EduMessageHandler {
}
