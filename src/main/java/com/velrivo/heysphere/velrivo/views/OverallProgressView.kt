package com.velrivo.heysphere.velrivo.views

/** The profile's overall level bar is the ReputationBarView. */
typealias OverallProgressView = ReputationBarView
