/*
 * Receives, in one call, the set of Requirement values found missing.
 */
package com.obnono.cubeacon;

import java.util.EnumSet;

public interface RequirementCallback {

    void onRequirementsMissing(EnumSet<Requirement> requirementNeeded);
}
