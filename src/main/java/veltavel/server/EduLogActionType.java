/*
 * Action kinds; EduLogActionHandler writes the constant name into each log line.
 */
package veltavel.server;

public enum EduLogActionType {

	removed, placed, crafted, quizRight, quizWrong
}
