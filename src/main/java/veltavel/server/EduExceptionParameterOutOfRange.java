/*
 * Reports that a command asked for a parameter beyond those passed, keeping the command name, the
 * passed parameters and the requested number, which EduCommandBase passes one-based.
 */
package veltavel.server;

public class EduExceptionParameterOutOfRange extends Exception {

    private String commandName;
    private String[] parameters;
    private int missingParameterIndex;

    public EduExceptionParameterOutOfRange(String commandName, String[] parameters, int missingParameterIndex) {
        this.commandName = commandName;
        this.parameters = parameters;
        this.missingParameterIndex = missingParameterIndex;
    }

    @Override
    public String getMessage() {
        // Each passed parameter is prefixed with a space, so {"a","b"} lists as " a b"; a null or
        // empty array lists nothing.
        String pars = "";
        if (parameters == null || parameters.length == 0) {
            pars = "";
        } else {
            for (String par : parameters) {
                pars += " " + par;
            }
        }
        return "Too few passed parameters for command \"" + commandName + "\". Tried to get parameter #" + missingParameterIndex + " and you passed only these parameters: " + pars + ".";
    }
}
