/*
 * Lists the two onboarding stages in the order the sheet moves through them.
 */
package com.velrivo.heysphere.velrivo.utils.bottom_sheet

enum class ExpertOnboardingStep {
    STEP_ON_BOARDING,
    STEP_REWARDS
}
