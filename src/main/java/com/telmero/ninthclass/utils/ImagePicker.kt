package com.telmero.ninthclass.utils

/**
 * @property REQUEST_CAMERA_IMAGE Request code for getting back an image from the camera.
 */
const val REQUEST_CAMERA_IMAGE = 1839

/**
 * Request code for getting back an image from the gallery; it must differ from
 * REQUEST_CAMERA_IMAGE so results can be told apart.
 */
const val REQUEST_GALLERY_IMAGE = 1879
