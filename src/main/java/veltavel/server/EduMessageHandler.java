/*
 * Type of EduServerSettings.edumsghandler; the first commit uses only the type, so it holds
 * nothing.
 */
package veltavel.server;

public class EduMessageHandler {
}
